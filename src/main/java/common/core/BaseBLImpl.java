package common.core;

/**
 * Base of the business layers: holds the dao that reaches the server.
 */
public class BaseBLImpl {

	protected BaseRemoteDaoImpl remoteDao;
}
