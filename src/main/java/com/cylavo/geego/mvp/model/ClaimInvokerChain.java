package com.cylavo.geego.mvp.model;

import android.text.TextUtils;
import android.util.Pair;

import java.util.LinkedList;

/**
 * Runs claim requests one at a time, since each claim token is good for one call only. add queues
 * a step and starts it when nothing is running; notifyComplete with the running step's tag starts
 * the next one.
 */
public class ClaimInvokerChain {

    private final LinkedList<Pair<String, ClaimInvoker>> queue = new LinkedList<>();
    private String runningTag;

    public void add(String tag, ClaimInvoker invoker) {
        queue.add(new Pair<>(tag, invoker));
        // A step added while another is running only waits in the queue.
        if (runningTag == null) {
            next();
        }
    }

    public void notifyComplete(String tag) {
        // A tag other than the running one is ignored, so a late or repeated completion cannot
        // start an extra step.
        if (runningTag != null && TextUtils.equals(runningTag, tag)) {
            runningTag = null;
            next();
        }
    }

    public void clear() {
        queue.clear();
        // A completion arriving after clear for the step that was running is ignored.
        runningTag = null;
    }

    private void next() {
        Pair<String, ClaimInvoker> step = queue.poll();
        if (step != null) {
            // Set before onInvokeClaim, so a step that calls notifyComplete from inside
            // onInvokeClaim still advances the chain.
            runningTag = String.valueOf(step.first);
            step.second.onInvokeClaim();
        }
    }
}
