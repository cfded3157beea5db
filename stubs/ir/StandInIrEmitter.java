// Stand-in for the device's IR emitter (the system's consumer_ir service), which Robolectric
// doesn't publish. Register it with
// ShadowServiceManager.addBinderService("consumer_ir", IConsumerIrService.class, emitter)
// before an activity starts; the app's ConsumerIrManager then talks to it.
package ir;

import android.hardware.IConsumerIrService;

public class StandInIrEmitter extends IConsumerIrService.Stub {

    /** What hasIrEmitter answers. */
    public boolean present = true;
    /** The last transmission received, or 0 and null before the first. */
    public int lastFrequency;
    public int[] lastPattern;

    @Override
    public boolean hasIrEmitter() {
        return present;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        lastFrequency = carrierFrequency;
        lastPattern = pattern;
    }

    @Override
    public int[] getCarrierFrequencies() {
        // Pairs of lowest and highest carrier frequency in hertz.
        return new int[] {30000, 60000};
    }
}
