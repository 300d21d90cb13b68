/*
 * Sends a bundle to a service Messenger as message 0, with a fresh request id in arg1 and this
 * client's reply Messenger as replyTo. The returned task completes with the bundle of the reply
 * that carries the same arg1. Ids, the pending table and the bound service are touched only under
 * the client's lock. Replies arrive on the main looper and take their request out of the table
 * before completing it.
 */
package messaging;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.tasks.TaskRunnable;

import com.google.android.gms.tasks.Task;

import D2.MessengerRequestTracker;
import D2.PendingMessengerRequest;

/**
 * Sends requests to a service Messenger; each waits in pendingRequests under its id (arg1) for a reply
 * or its timeout.
 */
public class MessengerClient extends MessengerRequestTracker {
    private final Messenger service;
    private final long timeoutMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Messenger replies = new Messenger(new Handler(Looper.getMainLooper(), this::onReply));
    /**
     * Grows by one with each send, starting at 0.
     */
    private int nextId;

    public MessengerClient(Messenger service, long timeoutMillis) {
        this.service = service;
        this.timeoutMillis = timeoutMillis;
    }

    public Task<Bundle> send(Bundle data) {
        PendingMessengerRequest request;
        Messenger target;
        // Id assignment, registration and the choice of service happen together under the lock, so
        // concurrent sends get distinct ids.
        synchronized (this) {
            request = new PendingMessengerRequest(nextId++);
            pendingRequests.put(request.id, request);
            // The first send binds the given service, and later sends reuse whichever service is
            // bound.
            if (boundService == null) {
                boundService = service;
            }
            target = boundService;
        }
        // The timer is armed before the message goes out, so it also covers a send that throws.
        handler.postDelayed(new TaskRunnable(3, request, this, false), timeoutMillis);
        Message message = Message.obtain(null, 0, request.id, 0);
        message.setData(data);
        message.replyTo = replies;
        try {
            target.send(message);
        } catch (RemoteException ex) {
            // The timeout fails the request.
        }
        return request.taskSource.getTask();
    }

    private boolean onReply(Message message) {
        // An unknown or already taken id yields null, so a late or repeated reply is ignored.
        PendingMessengerRequest request = take(message.arg1);
        if (request != null) {
            request.taskSource.setResult(message.getData());
        }
        // Returning true marks the message as handled by this callback.
        return true;
    }

    private synchronized PendingMessengerRequest take(int id) {
        PendingMessengerRequest request = pendingRequests.get(id);
        pendingRequests.remove(id);
        unbindIfIdle();
        return request;
    }
}
