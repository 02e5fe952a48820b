/*
 * Adds a terminate() method to Runnable, giving holders a second entry point.
 */
package com.ralvatix.one.master.teacher.rtc;

public interface CustomRunnable extends Runnable {
    void terminate();
}
