/*
 * Calls one of two DeviceInfoManager static methods when run: mode 0 calls runSendInfo, and any
 * other mode calls runScheduleSendInfo. The stored manager is passed to whichever one is called.
 */
package ai.meldavex.device;

public final class DeviceInfoRunnable implements Runnable {
    public final int mode;
    public final DeviceInfoManager manager;

    public DeviceInfoRunnable(DeviceInfoManager deviceInfoManager, int mode) {
        this.mode = mode;
        this.manager = deviceInfoManager;
    }

    @Override
    public final void run() {
        int i = this.mode;
        DeviceInfoManager deviceInfoManager = this.manager;
        switch (i) {
            case 0:
                DeviceInfoManager.runSendInfo(deviceInfoManager);
                return;
            default:
                DeviceInfoManager.runScheduleSendInfo(deviceInfoManager);
                return;
        }
    }
}
