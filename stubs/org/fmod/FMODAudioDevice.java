package org.fmod;

/** Stand-in for the FMOD audio device, which can't be had here: there is no sound to start or stop. */
public class FMODAudioDevice {
	/**
	 * Does nothing here. FMOD's own device starts audio output.
	 */
	public void start() {
	}

	public void stop() {
	}
}
