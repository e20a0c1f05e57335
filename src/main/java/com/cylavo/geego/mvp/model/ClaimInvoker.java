package com.cylavo.geego.mvp.model;

/**
 * A step of {@link ClaimInvokerChain}: requests its claim token when its turn comes.
 */
public interface ClaimInvoker {

    /**
     * Called when this step starts. The chain waits for notifyComplete with this step's tag before
     * running the next one.
     */
    void onInvokeClaim();
}
