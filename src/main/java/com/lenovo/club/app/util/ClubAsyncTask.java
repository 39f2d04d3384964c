/*
 * Runs doInBackground on a shared thread pool and delivers progress and results back through a
 * static Handler, following the platform AsyncTask lifecycle. executeOnExecutor moves a task from
 * PENDING to RUNNING once and calls onPreExecute on the caller's thread. It then hands the
 * FutureTask wrapping mWorker to an Executor. The worker posts its result as a message, and
 * InternalHandler calls finish, which picks onCancelled or onPostExecute and marks FINISHED. A
 * task cancelled before its worker starts gets a null result posted from the FutureTask's done
 * hook instead. SmartSerialExecutor and SerialExecutor both feed mThreadPoolExecutor.
 */
package com.lenovo.club.app.util;

import android.os.Handler;
import android.os.Message;

import com.lenovo.club.app.service.utils.Logger;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * QA异步加载数据类，可以通过这个 类的 cancle方法进行任务取消
 */
public abstract class ClubAsyncTask<Params, Progress, Result> {

    /**
     * Also sets the core thread count and SmartSerialExecutor's limits.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT;
    /**
     * {@link Integer#MAX_VALUE} = Integer.MAX_VALUE
     */
    private static final int MAXIMUM_POOL_SIZE = Integer.MAX_VALUE;

    /**
     * 空闲线程存活时间，单位为秒。
     */
    private static final int KEEP_ALIVE = 10;

    /**
     * 信息处理handler
     */
    private static final InternalHandler mHandler = new InternalHandler();
    /**
     * 信息处理队列，容量为8，{@link LinkedBlockingQueue}
     */
    private static final BlockingQueue<Runnable> mPoolWorkQueue = new LinkedBlockingQueue<Runnable>(8);

    private static final int MESSAGE_POST_RESULT = 0x1;
    private static final int MESSAGE_POST_PROGRESS = 0x2;

    private static final ThreadFactory mThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "KJLibrary->KJTaskExecutor #" + mCount.getAndIncrement());
        }
    };

    /**
     * Core threads, one per CPU, take tasks first. The next 8 wait in mPoolWorkQueue, and only
     * when that queue is full are extra threads created. For example, with 4 CPUs, the 13th
     * concurrent task starts a fifth thread. Extra threads end after 10 idle seconds.
     */
    public static final ThreadPoolExecutor mThreadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS, mPoolWorkQueue, mThreadFactory);
    /**
     * 并行线程任务（带LRU）
     */
    public static final Executor mLruSerialExecutor = new SmartSerialExecutor();
    /**
     * 并行线程任务（不带LRU）
     */
    public static final Executor mSerialExecutor = new SerialExecutor();
    /**
     * 并行线程任务（默认{@link #mLruSerialExecutor}）
     */
    private volatile static Executor mDefaultExecutor = mLruSerialExecutor;

    public static void setDefaultExecutor(Executor mExec) {
        mDefaultExecutor = mExec;
    }

    /**
     * 任务原子操作
     */
    private final AtomicBoolean mCancelled = new AtomicBoolean();
    /**
     * Set when the worker starts, which tells done whether a result has already been posted.
     */
    private final AtomicBoolean mTaskInvoked = new AtomicBoolean();

    /**
     * 任务状态（pending，正在运行，已完成）
     */
    private volatile Status mStatus = Status.PENDING;

    private final WorkerRunnable<Params, Result> mWorker = new WorkerRunnable<Params, Result>() {
        @Override
        public Result call() throws Exception {
            // Set before doInBackground so that a cancel arriving during the work does not make
            // done post a second result.
            mTaskInvoked.set(true);

            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            // postResult returns its argument, so the FutureTask also stores the result for get.
            return postResult(doInBackground(mParams));
        }
    };

    /**
     * 包装 mWorker 的任务，任务未被执行就结束时也投递结果
     */
    private final FutureTask<Result> mFuture = new FutureTask<Result>(mWorker) {

        @Override
        protected void done() {
            try {
                final Result result = get();
                // The worker posts its own result. This branch covers only a future that finished
                // without the worker running.
                if (!mTaskInvoked.get()) {
                    postResult(result);
                }
            } catch (InterruptedException e) {
                Logger.debug(getClass().getName(), e.getMessage());
            } catch (ExecutionException e) {
                // An exception thrown by doInBackground arrives here. It is rethrown on the pool
                // thread that ran the FutureTask.
                throw new RuntimeException(
                        "An error occured while executing doInBackground()", e.getCause());
            } catch (CancellationException e) {
                // Cancelled before the worker began: posting null still lets finish run
                // onCancelled(null) and set FINISHED.
                if (!mTaskInvoked.get()) {
                    postResult(null);
                }
            }
        }
    };

    private Result postResult(Result result) {
        // The result travels as a one-element array. The handler reads index 0.
        mHandler.obtainMessage(MESSAGE_POST_RESULT,
                new KJTaskResult<Result>(this, result)).sendToTarget();
        return result;
    }

    public final Status getStatus() {
        return mStatus;
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onCancelled(Result result) {
    }

    public final boolean isCancelled() {
        return mCancelled.get();
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Sets the flag before cancelling the future, so finish and publishProgress see it even
        // when the future has already completed and cancel returns false.
        mCancelled.set(true);
        return mFuture.cancel(mayInterruptIfRunning);
    }

    /**
     * 获取QA异步线程的结果数据
     *
     * @return 任务结果
     * @throws InterruptedException 中断异常
     * @throws ExecutionException   执行异常
     */
    public final Result get() throws InterruptedException, ExecutionException {
        // Blocks until the future completes. After a cancel, FutureTask throws
        // CancellationException here.
        return mFuture.get();
    }

    /**
     * 获取QA异步线程的结果数据
     *
     * @param timeout  超时时间
     * @param unit     时间单位，{@link TimeUnit}
     * @return 结果
     * @throws InterruptedException 中断异常
     * @throws ExecutionException   执行异常
     * @throws TimeoutException     超时异常
     */
    public final Result get(long timeout, TimeUnit unit) throws InterruptedException,
            ExecutionException, TimeoutException {
        return mFuture.get(timeout, unit);
    }

    protected final void publishProgress(Progress... values) {
        // Progress published after cancel is dropped.
        if (!isCancelled()) {
            mHandler.obtainMessage(MESSAGE_POST_PROGRESS,
                    new KJTaskResult<Progress>(this, values)).sendToTarget();
        }
    }

    private void finish(Result result) {
        // Cancellation is checked when the result is delivered. A cancel after doInBackground
        // returned still leads to onCancelled.
        if (isCancelled()) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
        mStatus = Status.FINISHED;
    }

    /**
     * 执行任务
     *
     * @param params 执行参数
     * @return Task 本任务
     */
    public final ClubAsyncTask<Params, Progress, Result> execute(Params... params) {
        // Uses the static, volatile default shared by every task, which setDefaultExecutor can
        // replace.
        return executeOnExecutor(mDefaultExecutor, params);
    }

    /**
     * 使用指定的线程池参数处理任务
     *
     * @param executor 线程池类型
     * @param p        线程执行参数
     * @return 线程执行任务
     */
    public final ClubAsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor,
                                                                           Params... p) {

        // A task object can run only once. A second call throws whether the task is running or
        // finished.
        if (mStatus != Status.PENDING) {
            switch (mStatus) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task has already been executed "
                            + "(a task can be executed only once)");
                default:
                    break;
            }
        }

        mStatus = Status.RUNNING;

        // Runs on the calling thread before any background work is queued.
        onPreExecute();

        // Parameters are stored before the future is handed off, so the worker reads them when it
        // runs.
        mWorker.mParams = p;
        executor.execute(mFuture);
        return this;
    }

    public static void execute(Runnable runnable) {
        // Runs a plain Runnable on the default executor with none of the task lifecycle callbacks.
        mDefaultExecutor.execute(runnable);
    }

    /**
     * 线程等待状态机
     */
    public enum Status {
        /**
         * 线程状态信息，等待，正在执行，执行完成
         */
        PENDING, RUNNING, FINISHED,
    }

    /**
     * 创建一个Callable线程（参数信息）
     *
     * @param <Params> 任务参数数量
     * @param <Result> 任务结果
     */
    private static abstract class WorkerRunnable<Params, Result> implements Callable<Result> {
        Params[] mParams;
    }

    /**
     * 线程结果信息
     *
     * @param <Data> 泛型
     */
    private static class KJTaskResult<Data> {
        final Data[] mData;
        final ClubAsyncTask<?, ?, ?> mTask;

        KJTaskResult(ClubAsyncTask<?, ?, ?> task, Data... data) {
            mTask = task;
            mData = data;
        }
    }

    /**
     * 内部消息处理器
     */
    private static class InternalHandler extends Handler {

        /**
         * 消息处理
         *
         * @param msg 消息
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void handleMessage(Message msg) {
            // Runs on the thread whose Looper mHandler was bound to when this class was first
            // loaded. The no-argument Handler constructor uses the current thread's Looper.
            KJTaskResult result = (KJTaskResult) msg.obj;
            switch (msg.what) {
                case MESSAGE_POST_RESULT:
                    result.mTask.finish(result.mData[0]);
                    break;
                case MESSAGE_POST_PROGRESS:
                    result.mTask.onProgressUpdate(result.mData);
                    break;
            }
        }
    }

    /**
     * 更聪明的线程调度
     */
    private static class SmartSerialExecutor implements Executor {
        private enum ScheduleStrategy {
            LIFO,
            FIFO
        }

        /**
         * The constructor argument is only an initial size for ArrayDeque. The cap is enforced in
         * execute.
         */
        private final ArrayDeque<Runnable> mQueue = new ArrayDeque<Runnable>(serialMaxCount);
        private static int serialOneTime;
        private static int serialMaxCount;
        private final SmartSerialExecutor.ScheduleStrategy mStrategy;

        public SmartSerialExecutor() {
            mStrategy = ScheduleStrategy.LIFO;
            reSettings(CPU_COUNT);
        }

        private void reSettings(int queueCount) {
            // With 4 CPUs, up to 4 active pool threads are allowed before queuing, and the queue
            // holds (4 + 3) * 16 = 112 runnables.
            serialOneTime = 1 * queueCount;
            serialMaxCount = (serialOneTime + 3) * 16;
        }

        public synchronized void execute(final Runnable command) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // Each finished runnable pulls one queued runnable into the pool, so the queue
                    // drains as work completes.
                    command.run();
                    next();
                }
            };
            // Below the active-thread limit, the runnable goes straight to the pool. Otherwise it
            // waits here.
            if (mThreadPoolExecutor.getActiveCount() < serialOneTime) {
                mThreadPoolExecutor.execute(r);
            } else {
                if (mQueue.size() >= serialMaxCount) {
                    // When the queue is full, the oldest waiting runnable is discarded to make
                    // room, and it never runs.
                    mQueue.pollFirst();
                }
                mQueue.offerLast(r);
            }
        }

        public synchronized void next() {
            Runnable r;
            switch (mStrategy) {
                default:
                case LIFO:
                    // LIFO hands out the most recently queued runnable first.
                    r = mQueue.pollLast();
                    break;
                case FIFO:
                    r = mQueue.pollFirst();
                    break;
            }
            if (r != null) {
                mThreadPoolExecutor.execute(r);
            }
        }
    }

    /**
     * 一个扩展的线程处理器
     */
    private static class SerialExecutor implements Executor {
        /**
         * Runs one runnable at a time in submission order on the shared pool. mActive holds the
         * one in flight.
         */
        final ArrayDeque<Runnable> mTasks = new ArrayDeque<Runnable>();
        Runnable mActive = null;

        public synchronized void execute(final Runnable r) {
            mTasks.offer(new Runnable() {
                public void run() {
                    try {
                        r.run();
                    } finally {
                        // Scheduling in finally keeps the chain moving even when a runnable
                        // throws.
                        scheduleNext();
                    }
                }
            });
            // Starts the chain only when nothing is running. Otherwise the running wrapper
            // schedules this one later.
            if (mActive == null) {
                scheduleNext();
            }
        }

        protected synchronized void scheduleNext() {
            if ((mActive = mTasks.poll()) != null) {
                mThreadPoolExecutor.execute(mActive);
            }
        }
    }

    /**
     * UI线程回调监听
     */
    public static abstract class OnFinishedListener {
        public void onPostExecute() {
        }

        public void onCancelled() {
        }
    }
}
