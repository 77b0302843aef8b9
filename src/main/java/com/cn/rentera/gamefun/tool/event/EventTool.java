/*
 * A single eagerly built instance forwards an EventType's integer code, with an optional Bundle,
 * to the shared EventBusTool instance; its three other methods have empty bodies.
 */
package com.cn.rentera.gamefun.tool.event;

import android.os.Bundle;

import com.cn.ql.frame.tool.event.EventBusTool;

public class EventTool {
    private static EventTool ourInstance = new EventTool();

    public static EventTool getInstance() {
        return ourInstance;
    }

    private EventTool() {
    }

    public void send(EventType etype){
        EventBusTool.Companion.getInstance().Send(etype.get());
    }

    public void send(EventType etype,Bundle bundle){
        EventBusTool.Companion.getInstance().Send(etype.get(),bundle);
    }

    public void ShowLoading(){

    }

    public void HideLoading(){

    }

    public void OpenMenu(){

    }
}
