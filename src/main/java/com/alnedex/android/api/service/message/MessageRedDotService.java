package com.alnedex.android.api.service.message;

import com.alnedex.android.api.util.PiaXiSPUtils;

import app.component.LifecycleComponent;

/**
 * Whether the newest message is one not seen before: the id checked last is kept in the module's
 * preferences.
 */
public class MessageRedDotService extends LifecycleComponent {
    private static final String KEY_LAST_MESSAGE_ID = "piaxi_last_message_id";

    /**
     * @param firstMsgId id of the newest message, -1 when there is none
     */
    public boolean hasRedDot(int firstMsgId) {
        if (firstMsgId <= 0) {
            return false;
        }
        String lastId = PiaXiSPUtils.getInformain(KEY_LAST_MESSAGE_ID, "");
        PiaXiSPUtils.setInformain(KEY_LAST_MESSAGE_ID, String.valueOf(firstMsgId));
        return !lastId.equals(String.valueOf(firstMsgId));
    }
}
