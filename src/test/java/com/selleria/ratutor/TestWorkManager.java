package com.selleria.ratutor;

import android.content.Context;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import java.lang.reflect.Field;

/**
 * Stand-in for work-testing's WorkManagerTestInitHelper (work-testing is served only from 2.9.1,
 * which needs work-runtime 2.9.1 and androidx.core 1.9.0). Installs a WorkManager on an in-memory
 * database with synchronous executors, so WorkManager.getInstance(context) returns it.
 */
public final class TestWorkManager {
    private TestWorkManager() {}

    public static void init(Context context) {
        SynchronousExecutor sync = new SynchronousExecutor();
        Configuration config = new Configuration.Builder().setExecutor(sync).setTaskExecutor(sync).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, config, new WorkManagerTaskExecutor(sync), true));
    }

    /** WorkManagerImpl keeps its instances in statics, which outlive a Robolectric test. */
    public static void reset() throws Exception {
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field f = WorkManagerImpl.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
