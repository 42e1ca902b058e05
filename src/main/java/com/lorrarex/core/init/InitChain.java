/*
 * Runs a list of InitTask objects as a chain. proceed builds the chain for the next index, runs
 * that task with it, then merges the task's result map into this chain's own data, which it
 * returns.
 */
package com.lorrarex.core.init;

import java.util.HashMap;
import java.util.List;

/*
    job：最终目的就是链式调用
 */
public final class InitChain {
    public  final  InitManager mInitTask;
    public  final  List<InitTask> mInitTasks;
    public  final  int index;
    public final InitData data;

    //调用下一个初始化任务，并合并其结果
    public final InitData proceed(){
        // An empty list ends at once, because a chain at -1 equals size - 1 and returns without
        // running any task.
        if (index==mInitTasks.size()-1){
            return data;
        }

        InitChain next=new InitChain( mInitTask,mInitTasks,index+1);
        if (null!=data){
            HashMap map = data.map;
            if (map != null) {
                InitData result = mInitTasks.get(index+1).intercept(next);
                map.putAll(result.map);
            }
        }
        return data;
    }

    public InitChain( InitManager mInitTask, List< ? extends InitTask> mInitTasks,  int index) {
        this.mInitTask = mInitTask;
        this.mInitTasks = (List<InitTask>)mInitTasks;

        this.index=index;
        this.data =new InitData();
    }
}
