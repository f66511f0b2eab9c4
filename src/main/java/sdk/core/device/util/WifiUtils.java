/*
 * Reads the Wi-Fi MAC address and the BSSIDs of the last scan. getMacAddress returns a fixed
 * placeholder when Wi-Fi is off. It uses the connection info's address unless that address is the
 * placeholder. In that case it falls back to the wlan0 network interface and then to the sysfs
 * address file. The file path briefly turns Wi-Fi on and afterwards restores the earlier state.
 */
package sdk.core.device.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import com.obvadex.renren.android.lib.base.utils.L;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 获取wifi相关信息的工具类
 *
 * 
 */
public class WifiUtils {

    private static final String WLAN_ADDRESS_PATH = "/sys/class/net/wlan0/address";
    /**
     * Returned when Wi-Fi is off or a fallback read fails; a reported address equal to it triggers
     * the fallbacks.
     */
    private static final String DEFAULT_MAC = "02:00:00:00:00:00";

    /**
     * Reads the whole stream as UTF-8 text in 2048-char chunks and closes it in finally. A null
     * stream yields "No Contents".
     */
    private static String readStream(InputStream pStream) throws IOException {
        if (null != pStream) {
            Writer writer = new StringWriter();
            char[] buffer = new char[2048];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(
                        pStream, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                pStream.close();
            }
            return writer.toString();
        }
        return "No Contents";
    }

    @SuppressWarnings("resource")
    private static String readMacFromFile(WifiManager wManager) throws IOException {
        // Saves the prior state before enabling Wi-Fi. After the read, Wi-Fi stays on only if it
        // was enabled before.
        int originState = wManager.getWifiState();
        wManager.setWifiEnabled(true);
        File file = new File(WLAN_ADDRESS_PATH);
        InputStream stream = new FileInputStream(file);
        String mac = readStream(stream);
        stream.close();
        wManager.setWifiEnabled(WifiManager.WIFI_STATE_ENABLED == originState);
        // Keeps at most 17 characters, the length of a six-byte colon-separated address such as
        // AA:BB:CC:DD:EE:FF, so any trailing text is dropped.
        return mac.length() > 17 ? mac.substring(0, 17) : mac;
    }

    private static String readMacFromInterface() {
        try {
            // Only an interface named wlan0, in any case, is used. No match or a failed
            // enumeration returns null, while a wlan0 without a hardware address returns an empty
            // string.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                        macBytes = nif.getHardwareAddress();
                    }
                    if (macBytes == null) return "";
                    StringBuilder mac = new StringBuilder();
                    for (byte b : macBytes) {
                        // Each byte becomes two uppercase hex digits plus a colon; the final colon
                        // is removed below.
                        mac.append(String.format("%02X:", b));
                    }

                    if (mac.length() > 0) {
                        mac.deleteCharAt(mac.length() - 1);
                    }
                    return mac.toString();
                }
            }

        } catch (Exception e) {
            Log.e("MobileAcces", "Erreur lecture propriete Adresse MAC ");
        }
        return null;
    }

    /**
     * 获取mac地址, wifi未开启时返回:02:00:00:00:00:00
     */
    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(
                Context.WIFI_SERVICE);
        //is wifi enable? if not return default
        if (wifi.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
            L.d("MacAddress", "getMacAddress: wifi not enable,return default");
            return DEFAULT_MAC;
        }

        WifiInfo info = wifi.getConnectionInfo();
        // The file is read only when the interface lookup returns null, not when it returns an
        // empty string.
        if (info != null && (DEFAULT_MAC.equals(info.getMacAddress()))) {
            try {
                String mac = readMacFromInterface();
                if (mac == null) {
                    mac = readMacFromFile(wifi);
                }
                return mac;
            } catch (IOException e) {
                Log.e("MobileAccess", "Erreur lecture propriete Adresse MAC");
            } catch (Exception e) {
                Log.e("MobileAcces", "Erreur lecture propriete Adresse MAC ");
            }
            return DEFAULT_MAC;
        }
        // A null info or null address gives an empty string, not the placeholder.
        return (info != null && info.getMacAddress() != null) ? info.getMacAddress() : "";
    }

    public static List<String> getWifiBssids(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            List<ScanResult> scanResults = wifiManager.getScanResults();
            // The first scan-result list only sizes the output; a second fetch is iterated.
            List<String> bssids = new ArrayList<>(scanResults.size());
            for (ScanResult scanResult : wifiManager.getScanResults()) {
                bssids.add(scanResult.BSSID);
            }
            return bssids;
        } catch (Exception e) {
            // Any exception yields an empty immutable list.
            return Collections.emptyList();
        }
    }
}
