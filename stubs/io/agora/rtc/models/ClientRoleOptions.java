// Stand-in for the Agora RTC SDK (io.agora.rtc): options of the audience role.
package io.agora.rtc.models;

public class ClientRoleOptions {
    public int audienceLatencyLevel;
}
