/* Stand-in for the app's base framework (com.cn.ql.frame), which no registry serves. Broadcasts (code, bundle) over EventBus. */
package com.cn.ql.frame.tool.event;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

public class EventBusTool {

    public static final Companion Companion = new Companion();
    private static final EventBusTool instance = new EventBusTool();

    public static final class Companion {
        public EventBusTool getInstance() {
            return instance;
        }
    }

    public static final class Message {
        public final int code;
        public final Bundle bundle;

        Message(int code, Bundle bundle) {
            this.code = code;
            this.bundle = bundle;
        }
    }

    public void Send(int code) {
        Send(code, null);
    }

    public void Send(int code, Bundle bundle) {
        EventBus.getDefault().post(new Message(code, bundle));
    }
}
