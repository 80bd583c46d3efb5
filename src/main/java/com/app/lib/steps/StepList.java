package com.app.lib.steps;

import java.util.List;

/**
 * Steps gathered in one pass of the techniques.
 */
public interface StepList {
    List getSteps();
}
