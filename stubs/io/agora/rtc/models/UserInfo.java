// Stand-in for the Agora RTC SDK (io.agora.rtc): a user in the channel.
package io.agora.rtc.models;

public class UserInfo {
    public int uid;
}
