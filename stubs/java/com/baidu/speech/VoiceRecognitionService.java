// Stand-in for Baidu Speech's com.baidu.speech.VoiceRecognitionService (the speech recognition service; no speech engine here).
package com.baidu.speech;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Named as the recognizer's service; it offers no binding. The app's default path starts
 * RecognitionActivity (action com.baidu.action.RECOGNIZE_SPEECH) instead, where the words are typed.
 */
public class VoiceRecognitionService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
