/*
 * Callbacks for an operation's lifecycle: start, status codes, progress, completion with a value,
 * and errors.
 */
package com.a.a.session;

public interface ResultListener
{
void onStart();

void onStatus(int code);

void onProgress(int current, int total);

void onFinished(long value, boolean success);

void onError(Exception error);

void onFailure(String message, Exception error);
}
