package com.a.a.sender;

/**
 * What a snapshot saver sends its push message through (the push sender).
 */
public interface Sender {
}
