/*
 * Reads mobile network facts from TelephonyManager and ConnectivityManager: the operator, network
 * type, cell location, IMSI and IMEI, plus a local IPv4 address from the network interfaces. A
 * missing service, a null from the system or, where it is caught, a SecurityException gives an
 * empty string or a partly filled CellularInfo. getCellularInfo combines the operator fields with
 * getNetworkTypeName and, on GSM, the cell's area code and id.
 */
package sdk.core.device.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import sdk.core.device.cell.CellularInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 移动网络信息工具类。读不到（没有权限、没有 SIM 卡）时给空值。
 */
public class TelephonyUtils {

    private TelephonyUtils() {
    }

    /**
     * Can return null; each caller checks for that before use.
     */
    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @SuppressWarnings("deprecation")
    public static CellularInfo getCellularInfo(Context context) {
        CellularInfo info = new CellularInfo();
        TelephonyManager tm = telephony(context);
        if (tm == null) {
            // Without a telephony service the info comes back with nothing set.
            return info;
        }
        // Operator name and code are read outside the try; only the network type and cell location
        // reads are guarded against SecurityException.
        info.setOperatorName(tm.getNetworkOperatorName());
        info.setOperatorCode(tm.getNetworkOperator());
        info.setNetworkName(getNetworkTypeName(context));
        try {
            info.setNetworkCode(String.valueOf(tm.getNetworkType()));
            // Only a GSM location yields lac and cell id; any other kind of location leaves them
            // unset.
            if (tm.getCellLocation() instanceof GsmCellLocation) {
                GsmCellLocation location = (GsmCellLocation) tm.getCellLocation();
                info.setLac(location.getLac());
                info.setCellId(location.getCid());
            }
        } catch (SecurityException e) {
            // Without the phone or location permission the cell stays unknown.
        }
        return info;
    }

    /**
     * "WIFI", "2G", "3G", "4G", "5G", or "" when there is no connection or the type is unknown.
     */
    @SuppressWarnings("deprecation")
    public static String getNetworkTypeName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected counts as none.
        if (active == null || !active.isConnected()) {
            return "";
        }
        if (active.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Mobile subtypes map to generations: GPRS, EDGE, CDMA, 1xRTT and iDEN are 2G; the UMTS,
        // EVDO, HSPA and eHRPD family is 3G; LTE is 4G and NR is 5G. Any other subtype gives the
        // empty string.
        switch (active.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "";
        }
    }

    /**
     * The first IPv4 address of an interface that is up and not the loopback.
     */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces and addresses are walked in the order the system lists them, so the
            // result is the first match rather than a preferred one.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // No address can be read.
        }
        return "";
    }

    @SuppressWarnings({"deprecation", "HardwareIds"})
    public static String getImsi(Context context) {
        try {
            TelephonyManager tm = telephony(context);
            String imsi = tm == null ? null : tm.getSubscriberId();
            // A null from the system, e.g. with no SIM, becomes ""; a missing permission throws
            // SecurityException, which also gives "".
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressWarnings({"deprecation", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = telephony(context);
            String imei = tm == null ? null : tm.getDeviceId();
            // Same null and permission handling as getImsi.
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
