/*
 * Random source that hands out a java.util.Random instance.
 */
package com.a.a.random;

import java.util.Random;

public abstract class RandomProvider extends RandomSource {
    public abstract Random getRandom();
}
