/*
 * Gives every PathLock created for the same path the same in-process ReentrantLock, taken from a
 * static registry. For cross-process use it also prepares a LockFile named after the path. The
 * constructor acquires neither lock.
 */
package app.lock;

import app.calendar.CalendarItemStyle;
import wc.LockFile;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A helper class that guards file operations by using a reentrant lock per
 * path and optionally a cooperative file lock.
 *
 */
public final class PathLock {

    public static final CalendarItemStyle REGISTRY_LOCK = new CalendarItemStyle(16);

    public static final LinkedHashMap<String, ReentrantLock> locksByPath = new LinkedHashMap<>();


    public final ReentrantLock lock;


    public final LockFile lockFile;

    public PathLock(String path, boolean crossProcess) {
        // Lookup and insertion happen under one monitor, so two threads arriving with a new path
        // cannot create two different locks for it. This class never removes entries from the map.
        synchronized (REGISTRY_LOCK) {
            ReentrantLock lock = locksByPath.get(path);
            if (lock == null) {
                lock = new ReentrantLock();
                locksByPath.put(path, lock);
            }
            this.lock = lock;
        }

        // For example, new PathLock("/a/db", true) and new PathLock("/a/db", false) share one
        // ReentrantLock. Only the first gets a LockFile, named "/a/db.lck".
        if (crossProcess) {
            LockFile cooperativeFileLock = new LockFile();
            cooperativeFileLock.fileName = path.concat(".lck");
            this.lockFile = cooperativeFileLock;
        } else {
            this.lockFile = null;
        }
    }



}
