package com.badlogic.gdx.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the game engine's Timer: tasks run once, on the main looper.
 */
public class Timer {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** A unit of work for a timer. */
    public abstract static class Task implements Runnable {
    }

    /** schedule: runs the task once after the delay, in seconds */
    public Task b(Task task, float delaySeconds) {
        handler.postDelayed(task, (long) (delaySeconds * 1000));
        return task;
    }
}
