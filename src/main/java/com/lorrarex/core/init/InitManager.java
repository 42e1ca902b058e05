package com.lorrarex.core.init;

import android.app.Application;

import java.util.ArrayList;

/**
 * 初始化管理器
 */
public final class InitManager {

    /**
     * Shared instance. Tasks run in the order of initTasks.
     */
    public static final InitManager INSTANCE = new InitManager();
    //当前的Application
    public Application application;

    //存储初始化按顺序存储对象
    public final ArrayList<InitTask> initTasks;

    public InitManager() {

        this.initTasks = new ArrayList<>();
    }

    // Runs the tasks in list order: a chain at index i runs task i + 1, so the first chain starts at -1.
    public InitData start() {
        return new InitChain(this, initTasks, -1).proceed();
    }
}
