/*
 * Handles incoming FCM data messages for chat. It parses the "payload" entry into a
 * NotificationResponse and drops anything outside the chat category. It then builds a title, text
 * and PendingIntent that open the dashboard's chat, and tells ChatManager about the message. It
 * posts a notification unless that sender's chat is the one on screen. The Dagger fields are
 * injected in onCreate before super.onCreate, so they are set before any message arrives.
 */
package com.calrizo.calrizo.fcm;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.calrizo.digicomp.R;
import com.calrizo.calrizo.domain.repository.chat.ChatRepository;
import com.calrizo.calrizo.domain.util.ConversationIdUtil;
import com.calrizo.calrizo.network.models.chat.NotificationResponse;
import com.calrizo.calrizo.ui.chat.fragment.ChatFragmentArgs;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.dashboard.manager.ChatManager;

import java.util.Objects;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    ChatRepository chatRepository;

    @Inject
    ChatManager chatManager;

    /**
     * Used as the notification group key, so all chat notifications stack together.
     */
    public static String chatCategory = "chat";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Timber.d("Firebase Message Received: %s", remoteMessage.getData().toString());

        // This default instance is kept if the payload is missing (requireNonNull throws, and the
        // exception is caught) or malformed. Later code then reads its defaults instead of hitting
        // null.
        NotificationResponse notificationResponse = new NotificationResponse();
        Gson gson = new Gson();
        try {
            String payloadJson = remoteMessage.getData().get("payload");
            notificationResponse = gson.fromJson(Objects.requireNonNull(payloadJson), NotificationResponse.class);
        } catch (Exception e) {
            Timber.e(e);
        }
        Timber.d(notificationResponse.toString());
        // Non-chat messages are logged and dropped without a notification.
        if (!notificationResponse.isChatCategory()) {
            return;
        }

        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        if (pm != null) {
            // Only when the screen is off does ACQUIRE_CAUSES_WAKEUP turn it on. acquire(3000)
            // releases the lock by itself after three seconds, so no release call is needed.
            if (!pm.isInteractive()) {
                PowerManager.WakeLock wakeLock = pm.newWakeLock(
                        (PowerManager.PARTIAL_WAKE_LOCK |
                                PowerManager.ACQUIRE_CAUSES_WAKEUP), "myApp:notificationLock");
                wakeLock.acquire(3000);
            }
        }

        // Falls back to a generic title unless a sender name exists. A group name is appended
        // after in_expression, for example sender "Anna" in group "Math" gives "Anna" +
        // in_expression + "Math".
        String notificationTitle = getString(R.string.chat_message_notification_title);

        if (!TextUtils.isEmpty(notificationResponse.getSenderName())) {
            notificationTitle =
                    notificationResponse.getSenderName();
        }

        // A non-null module id takes precedence: chatType below checks fromModule first, so a
        // message with both a module id and a group name is typed "moduleId".
        boolean fromModule = notificationResponse.getModuleId() != null;
        boolean fromGroup = false;

        if (!TextUtils.isEmpty(notificationResponse.getGroupName())) {
            notificationTitle += getString(R.string.in_expression)
                    + notificationResponse.getGroupName();
            fromGroup = true;
        }

        // Checked in order: attachment, location, then text. Any other type shows the generic
        // message string.
        String notificationMessage =
                notificationResponse.isAttachmentType() ? getString(R.string.attachment) :
                        notificationResponse.isLocationType() ? getString(R.string.location) :
                                notificationResponse.isTextType() ? notificationResponse.getText() : getString(R.string.message);

        // Holds the sender id at first. It is used for the chat argument and the active-chat
        // check, then replaced before posting.
        int notificationId = notificationResponse.getSenderId();


        Intent intent = DashboardActivity.getStartIntent(this);
        // NEW_TASK is needed to start an activity from a service context. CLEAR_TASK drops the
        // existing task so the dashboard opens fresh on the chat.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("arg_user_id_for_chat", notificationId);
        bundle.putString("arg_conversation_id", notificationResponse.getConversationId());
        bundle.putString("arg_dashboard_fragment", ChatFragmentArgs.FRAGMENT_TAG);
        String chatType = fromModule ? "moduleId"
                : fromGroup ? "groupId"
                : "userId";
        bundle.putString("arg_conversation_type", chatType);

        intent.putExtras(bundle);
        // One request code per conversation, so each conversation's notification keeps its own
        // PendingIntent. A new message in the same conversation overwrites its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, ConversationIdUtil.getNotificationId(notificationResponse.getConversationId()),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);


        // Runs before the active-chat check, so an open chat still learns of the message even when
        // no notification is shown.
        chatManager.handleNewMessage(notificationResponse.getConversationId());
        // Compares against the sender id. If the user is already viewing that sender's chat,
        // nothing is posted.
        if(chatManager.getActiveChatUserId()==notificationId){
            return;
        }

        // Switches to a per-conversation id, so a newer message replaces the earlier notification
        // for the same conversation.
        notificationId = ConversationIdUtil.getNotificationId(notificationResponse.getConversationId());


        // On Android 8 and later this channel id must already be created, or the system does not
        // show the notification.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "learning_channel")
                        .setSmallIcon(R.drawable.ic_chat_notification_two)
                        .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                                R.mipmap.ic_calrizo_app))
                        .setContentTitle(notificationTitle)
                        .setContentText(notificationMessage)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setAutoCancel(true).setGroup(chatCategory)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                        .setContentIntent(pendingIntent);

        NotificationManagerCompat notificationManager =
                NotificationManagerCompat.from(this);

        // Posting with an existing id updates that notification in place.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The refreshed token is only logged here.
        Timber.d("Firebase token refreshed");
    }

    @Override
    public void onCreate() {
        // Injection must happen before super.onCreate so that chatRepository and chatManager are
        // set before the service handles any message.
        AndroidInjection.inject(this);
        super.onCreate();
    }
}
