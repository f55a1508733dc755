/*
 * Base proxy with a no-op init and a getNewRenderType of -1, both overridden by ClientProxy.
 */
package _jx.SoD;

public class ServerProxy {
	
	public void init(){}
	
	public int getNewRenderType(){
		return -1;
	}
	
}
