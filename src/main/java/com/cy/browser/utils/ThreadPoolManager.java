/*
 * Lazily creates one shared ThreadPoolManager whose cached thread pool is built on first use and
 * then returned by every getExecutor call.
 */
package com.cy.browser.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {

    private static ThreadPoolManager instance ;
    private ExecutorService executor;

    private ThreadPoolManager(){
        this.executor = getExecutor();
    }

    public static ThreadPoolManager getInstance(){

        if(null == instance){
            instance = new ThreadPoolManager();
        }
        return  instance;
    }

    public ExecutorService getExecutor() {
        if(null == executor){
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }
}
