// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging is not served here).
// A plain stand-in written from this app's callers: it only remembers the topics subscribed to.
package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /**
     * Returns void here; the real call returns a Task.
     */
    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
