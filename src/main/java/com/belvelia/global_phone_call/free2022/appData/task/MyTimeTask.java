package com.belvelia.global_phone_call.free2022.appData.task;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a TimerTask at once and then every time milliseconds on a timer thread, until stop.
 * A stopped task cannot start again; make a new MyTimeTask instead.
 */
public class MyTimeTask {

    private Timer timer;
    private TimerTask task;
    private long time;

    public MyTimeTask(long time, TimerTask task) {
        this.time = time;
        this.task = task;
    }

    public void start() {
        timer = new Timer();
        timer.schedule(task, 0, time);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
