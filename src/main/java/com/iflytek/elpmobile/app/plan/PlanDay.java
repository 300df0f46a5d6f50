/*
 * Holds one plan day's title, date, unlock state and progress count. Progress is driven by a map
 * of item flags: registerFlag adds an item as not done, and markItemDone turns it done and adds
 * one to progress.
 */
package com.iflytek.elpmobile.app.plan;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;

public class PlanDay implements Serializable {

    private int progress;
    private String title;
    private Calendar date;
    private boolean unlocked;

    // flags for progress updating
    private HashMap<Long, Boolean> flags = new HashMap<Long, Boolean>();

    public int getProgress() {
        return progress;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    /**
     * A duplicate id returns false and leaves its done state unchanged.
     */
    public boolean registerFlag(long id) {
        if (flags.containsKey(id))
            return false;
        flags.put(id, false);
        return true;
    }

    /**
     * An unregistered id returns false. Marking an id again returns true but does not raise
     * progress, so each id counts at most once.
     */
    public boolean markItemDone(long id) {
        if (flags.containsKey(id)) {
            boolean status = flags.get(id);
            if (!status) {
                flags.put(id, true);
                progress++;
            }
            return true;
        }
        return false;
    }

    public String getTitle() {
        return title;
    }

    public Calendar getDate() {
        return date;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

}
