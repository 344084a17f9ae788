/*
 * Contract for an engine: run with a local flag, then getRootService.
 */
package common.sdk;

public interface ISdkEngine {

	void run(boolean aLocal) throws Exception;

	Object getRootService();

}
