package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for Firebase Instance ID: one installation id per process, a random UUID.
 */
public final class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    /**
     * New each run; Firebase Instance ID persists it.
     */
    private final String id = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** The installation id. */
    public String getId() {
        return id;
    }
}
