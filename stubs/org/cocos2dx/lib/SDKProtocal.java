package org.cocos2dx.lib;

/** Stand-in for the engine's interface through which the game's native side calls the Java SDKs. */
public interface SDKProtocal {
	void callMethodCallback(String method_name, String method_param);
	String callMethodString(String method_name, String method_param);
	boolean callMethodBool(String method_name, String method_param);
	int callMethodInt(String method_name, String method_param);
	float callMethodFloat(String method_name, String method_param);
}
