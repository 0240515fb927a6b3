/*
 * Self-rescheduling sampler whose state lives in NetworkService: baselines for received and sent
 * byte counters, the last values shown, and a usage tracker holding the current date and today's
 * mobile and wifi counts. Each run turns counter growth into thousands, restarts the service when
 * there is no connection and the AppSession flag asks for it, adds the received amount to today's
 * wifi or mobile count and saves it, posts a UsageUpdatedEvent, refreshes the notification only on
 * change, advances the baselines and queues itself again. Only the received amount is counted as
 * usage; the sent amount feeds the notification alone.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;

import app.meter.UsageUpdatedEvent;

import com.zalvirel.lite.NetworkService;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

// Runnable that samples traffic stats every second and updates the daily usage
public class TrafficTracker implements Runnable {
    public final NetworkService service;

    public TrafficTracker(NetworkService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Deltas are measured against baselines held in NetworkService, which this method advances
        // at the end.
        long rxDelta = TrafficStats.getTotalRxBytes() - NetworkService.getLastRxBytes(service);
        long txDelta = TrafficStats.getTotalTxBytes() - NetworkService.getLastTxBytes(service);
        // Integer division to thousands: 2,499 bytes becomes 2. The baseline moves on by the
        // counted thousands only, so the remainder is counted in a later tick.
        rxDelta /= 1000;
        txDelta /= 1000;
        if (!NetworkService.accessHasConnection(service)) {
            Context context = NetworkService.getUsageTracker(service).context;
            // With no context the flag reads as false, so no restart happens.
            boolean clearNotification = context != null ?
                    context.getSharedPreferences("AppSession", Context.MODE_PRIVATE)
                            .getBoolean("clear_notification", true) :
                    false;
            if (clearNotification) {
                // The tracker flag is set false first; it is set true again only when the shown
                // speeds change below.
                NetworkService.getUsageTracker(service).setClearNotification(false);
                service.stopService(new Intent(service, NetworkService.class));
                service.startService(new Intent(service, NetworkService.class));
            }
        }
        // Same-day check against the tracker's last date decides whether today's counters keep
        // accumulating.
        if (NetworkService.accessIsSameDay(service, NetworkService.getUsageTracker(service).getLastDate())) {
            if (!NetworkService.isMobileConnected(service)) {
                // The save call takes the mobile amount before the wifi amount, so off mobile the
                // delta goes in the wifi slot.
                NetworkService.accessSaveDayUsage(service, NetworkService.getUsageTracker(service).getLastDate(), 0, rxDelta);
                NetworkService.getUsageTracker(service).setTodayWifiData(NetworkService.getUsageTracker(service).getTodayWifiData() + rxDelta);
            } else {
                NetworkService.accessSaveDayUsage(service, NetworkService.getUsageTracker(service).getLastDate(), rxDelta, 0);
                NetworkService.getUsageTracker(service).setTodayMobileData(rxDelta + NetworkService.getUsageTracker(service).getTodayMobileData());
            }
        } else {
            // On a new day both counters restart from zero and take this tick's delta, which is
            // saved under the new date.
            NetworkService.getUsageTracker(service).setLastDate(new Date());
            NetworkService.getUsageTracker(service).setTodayMobileData(0);
            NetworkService.getUsageTracker(service).setTodayWifiData(0);
            if (!NetworkService.isMobileConnected(service)) {
                NetworkService.accessSaveDayUsage(service, NetworkService.getUsageTracker(service).getLastDate(), 0, rxDelta);
                NetworkService.getUsageTracker(service).setTodayWifiData(rxDelta + NetworkService.getUsageTracker(service).getTodayWifiData());
            } else {
                NetworkService.accessSaveDayUsage(service, NetworkService.getUsageTracker(service).getLastDate(), rxDelta, 0);
                NetworkService.getUsageTracker(service).setTodayMobileData(NetworkService.getUsageTracker(service).getTodayMobileData() + rxDelta);
            }
        }
        EventBus.getDefault().post(new UsageUpdatedEvent());
        // Example: last shown 5 and 1 with current 5 and 1 skips the update; current 6 and 1
        // triggers it.
        if (NetworkService.getLastShownRxSpeed(service) != rxDelta || NetworkService.getLastShownTxSpeed(service) != txDelta) {
            NetworkService.getUsageTracker(service).setClearNotification(true);
            NetworkService.setLastShownRxSpeed(service, rxDelta);
            NetworkService.setLastShownTxSpeed(service, txDelta);
            service.updateNotification(rxDelta, txDelta);
        }
        // The baseline for the next tick keeps the bytes not counted yet.
        NetworkService.setLastRxBytes(service, NetworkService.getLastRxBytes(service) + rxDelta * 1000);
        NetworkService.setLastTxBytes(service, NetworkService.getLastTxBytes(service) + txDelta * 1000);
        // Once the handler is null the loop stops, since nothing queues the next run.
        if (NetworkService.getHandler(service) != null) {
            NetworkService.getHandler(service).postDelayed(this, 1000);
        }
    }
}
