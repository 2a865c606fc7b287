package com.dalvodex.mdjs.util.helpers;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Allows to hear for shakes.
 */
public final class ShakeDetector implements SensorEventListener {

	private final ShakeListener listener;
	/**
	 * Holds a register of recorded shake events for a time window.
	 */
	private final ShakeWindow    window    = new ShakeWindow();
	/**
	 * The {@link SensorManager} to use for the accelerometer.
	 */
	private       SensorManager  sensorManager;
	/**
	 * The accelerometer sensor.
	 */
	private       Sensor         accelerometer;

	/**
	 * Creates a new {@link ShakeDetector}.
	 *
	 * @param listener the {@link ShakeListener} to call on detected shakes.
	 */
	public ShakeDetector(ShakeListener listener) {
		super();
		this.listener = listener;
	}

	/**
	 * Starts listening for shakes.
	 *
	 * @param sensorManager the {@link SensorManager} that handles the accelerometer.
	 * @return true if has support for shake detection.
	 */
	public final boolean start(SensorManager sensorManager) {
		// Calling start twice is harmless: while already registered it reports support without
		// registering a second time.
		if (accelerometer != null) {
			return true;
		}
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null) {
			this.sensorManager = sensorManager;
			// The fastest rate gives enough samples inside the short shake window for the
			// positive-ratio test to be meaningful.
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
		}
		// False means the device has no accelerometer; the detector then stays idle and stop()
		// does nothing.
		return accelerometer != null;
	}

	/**
	 * Stops listening for shakes.
	 */
	public final void stop() {
		// The accelerometer field doubles as the "is registered" flag; clearing both fields lets
		// start() register again later.
		if (accelerometer != null) {
			sensorManager.unregisterListener(this, accelerometer);
			sensorManager = null;
			accelerometer = null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];

		// Compares squared magnitude with 13 squared (169) to avoid a square root, so a sample
		// counts as forceful when its acceleration exceeds 13 m/s², just above gravity's 9.8.
		boolean force = (x * x + y * y + z * z) > (13 * 13);
		// Sensor timestamps are in nanoseconds, which is the unit ShakeWindow expects.
		long timestamp = event.timestamp;
		window.addSample(timestamp, force);

		// check if we're shaking
		if (window.isShaking()) {
			// reset the window
			window.clear();

			// report
			listener.hearShake();
		}
	}

	/**
	 * Not used.
	 */
	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
		// ignore
	}
}
