// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase:firebase-messaging is not
// served here). A plain stand-in written from this app's callers: a message is just its data payload.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
