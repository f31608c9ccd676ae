/*
 * Lets a test run code that exits the JVM: run installs the trap as security manager, and its
 * checkExit records the status and throws instead of exiting.
 */
package org.cocos2dx.javascript;

import java.security.Permission;

/**
 * Stops System.exit inside a test and records the status it was called with.
 */
public final class ExitTrap extends SecurityManager {
    private Integer status;

    /** Runs the action and returns the exit status that it reached, or null if none. */
    public static Integer run(Runnable action) {
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            action.run();
        } catch (RuntimeException e) {
            // The exception from checkExit lands here, and any other failure, with no status
            // recorded, passes on to the test.
            if (trap.status == null) {
                throw e;
            }
        } finally {
            // Removes the trap whatever happened, so exits after run are not blocked.
            System.setSecurityManager(null);
        }
        return trap.status;
    }

    /**
     * Both checkPermission overrides allow everything, so the trap stops only exits.
     */
    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkPermission(Permission perm, Object context) {
    }

    @Override
    public void checkExit(int status) {
        this.status = status;
        throw new SecurityException("exit " + status);
    }
}
