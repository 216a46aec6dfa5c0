package com.tormetra.publiccode.archive.helper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the archive work (listing, extracting) off the main thread.
 */
public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
