package com.cylavo.geego.control.shareView;

/**
 * The share card's buttons.
 */
public interface shareOnClickListener {
    /**
     * Each button's callback takes no arguments, so the implementer must already hold whatever the
     * card shows.
     */
    void Share();

    void Save();

    void Cancel();
}
