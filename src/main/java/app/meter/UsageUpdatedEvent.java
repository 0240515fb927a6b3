package app.meter;

/**
 * Posted by TrafficTracker after each sample; HomeFragment refreshes its figures on it.
 */
public class UsageUpdatedEvent {
}
