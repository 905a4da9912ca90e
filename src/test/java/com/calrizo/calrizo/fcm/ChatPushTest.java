/*
 * Feeds chat payloads into MyFirebaseMessagingService.onMessageReceived and checks the
 * notification it posts, through Robolectric's shadow NotificationManager. The chat helper builds
 * one shared JSON body and appends extra fields, so each case changes only the conversation kind
 * and the message type. The assertions cover the channel, title, text, the tap intent into
 * DashboardActivity and the unread count held by the app graph's ChatManager. Non-chat categories,
 * unparsable or missing payloads, and a message from the chat that is already open must post
 * nothing.
 */
package com.calrizo.calrizo.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.di.component.AppGraph;
import com.calrizo.calrizo.domain.util.ConversationIdUtil;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.dashboard.manager.ChatManager;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatPushTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The service is built through Robolectric's controller so that create() has run before
     * onMessageReceived is called directly.
     */
    private final MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    private final NotificationManager notifications = context.getSystemService(NotificationManager.class);

    private void receive(String payload) {
        // The whole chat JSON travels as one string under the data key "payload". The sender id is
        // there only because the builder requires one.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.example").addData("payload", payload).build());
    }

    private static String chat(String type, String extra) {
        // extra must start with a comma because it is spliced in before the closing brace. An
        // empty extra leaves a direct chat in conversation c-42.
        return "{\"category\":\"chat\",\"type\":\"" + type + "\",\"text\":\"Hi there\",\"senderId\":7,"
                + "\"senderName\":\"Ann\",\"conversationId\":\"c-42\"" + extra + "}";
    }

    private Intent tapIntentOf(Notification notification) {
        // contentIntent is a PendingIntent, and the shadow returns the Intent it wraps so its
        // extras can be read.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private ChatManager chatManager() {
        return ((AppGraph) CalriZoEduApp.getInstance().getAppComponent()).getChatManager();
    }

    @Test
    public void aGroupChatTextPostsOneNotificationThatOpensTheChat() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        // Checks that the manifest registers a service for the MESSAGING_EVENT action in this
        // package, so real pushes reach the same service.
        assertEquals(1, context.getPackageManager().queryIntentServices(event, 0).size());
        receive(chat("text", ",\"groupName\":\"Team\""));
        assertEquals(1, shadowOf(notifications).size());
        // The notification is stored under ConversationIdUtil.getNotificationId of the
        // conversation id, so each conversation has one notification slot.
        Notification notification = shadowOf(notifications).getNotification(ConversationIdUtil.getNotificationId("c-42"));
        assertEquals("learning_channel", notification.getChannelId());
        assertEquals("Ann in Team", shadowOf(notification).getContentTitle().toString());
        assertEquals("Hi there", shadowOf(notification).getContentText().toString());
        Intent intent = tapIntentOf(notification);
        assertEquals(DashboardActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("arg_user_id_for_chat", 0));
        assertEquals("c-42", intent.getStringExtra("arg_conversation_id"));
        assertEquals("ChatFragment", intent.getStringExtra("arg_dashboard_fragment"));
        assertEquals("groupId", intent.getStringExtra("arg_conversation_type"));
        assertEquals(1, chatManager().getNewMessageCount("c-42"));
        // This payload contains conversationId twice, c-42 and then c-43. Afterwards, the tap
        // intent saved by the first notification must still carry c-42, so a later post does not
        // change earlier extras.
        receive(chat("text", ",\"conversationId\":\"c-43\""));
        assertEquals("c-42", tapIntentOf(notification).getStringExtra("arg_conversation_id"));
    }

    @Test
    public void titleTextAndConversationTypeFollowThePayload() {
        // When moduleId is present the conversation type is moduleId. With neither moduleId nor
        // groupName it is userId and the title is the sender's name alone. Types other than text
        // show a fixed label such as Attachment or Location instead of the message text.
        receive(chat("attachment", ",\"moduleId\":3,\"groupName\":\"Team\""));
        Notification module = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("moduleId", tapIntentOf(module).getStringExtra("arg_conversation_type"));
        assertEquals("Attachment", shadowOf(module).getContentText().toString());

        // The cancel lets get(0) below pick up the newly posted notification.
        notifications.cancelAll();
        receive(chat("location", ""));
        Notification direct = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Ann", shadowOf(direct).getContentTitle().toString());
        assertEquals("userId", tapIntentOf(direct).getStringExtra("arg_conversation_type"));
        assertEquals("Location", shadowOf(direct).getContentText().toString());
    }

    @Test
    public void otherCategoriesBrokenPayloadsAndTheOpenChatPostNothing() {
        receive("{\"category\":\"news\",\"type\":\"text\",\"senderId\":7}");
        receive("{not json");
        // A message with no data at all must be ignored without throwing.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.example").build());
        assertEquals(0, shadowOf(notifications).size());

        // With user 7 marked as the active chat, the message is still counted as new, but no
        // notification is posted.
        chatManager().setActiveChatUserId(7);
        receive(chat("text", ""));
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(1, chatManager().getNewMessageCount("c-42"));
    }
}
