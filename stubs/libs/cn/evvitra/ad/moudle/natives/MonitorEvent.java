// Stand-in for the evvitra ad SDK's MonitorEvent: rewrites a click or landing url before use.
package cn.evvitra.ad.moudle.natives;

public interface MonitorEvent {

    String a(String url);
}
