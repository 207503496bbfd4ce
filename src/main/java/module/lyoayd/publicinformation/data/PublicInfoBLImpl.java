/*
 * Wraps PublicInfoRemoteDaoImpl so that callers get plain results instead of exceptions. Each
 * method forwards its request map to the matching DAO method and prints the stack trace of any
 * exception. After a failure it returns null, or 0 from getCount, so a failure looks the same to
 * the caller as the DAO returning null or zero.
 */
package module.lyoayd.publicinformation.data;

import android.content.Context;
import android.os.Handler;

import common.core.BaseBLImpl;

import java.util.List;
import java.util.Map;

import module.lyoayd.publicinformation.Constants;
import module.lyoayd.publicinformation.entity.PublicInfo;
import module.lyoayd.publicinformation.entity.PublicInfoType;

public class PublicInfoBLImpl extends BaseBLImpl implements IPublicInfoBL {
	private PublicInfoRemoteDaoImpl daoImpl;

	public PublicInfoBLImpl(Handler handler, Context context) {
		super();
		// The DAO is built from the module's fixed constants and is also stored in the inherited
		// remoteDao.
		daoImpl = new PublicInfoRemoteDaoImpl(handler, context, Constants.MODULE_NORMAL,
				Constants.BASE_PATH, Constants.MODULE_ID);
		this.remoteDao = daoImpl;
	}

	@Override
	public List<PublicInfoType> getInfoType(Map<String, Object> map) {
		List<PublicInfoType> result = null;
		try {
			result = daoImpl.getInfoType(map);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public List<PublicInfo> getInfoListByType(Map<String, Object> map) {
		List<PublicInfo> result = null;
		try {
			// A null here means either a failed call or a null response; PublicInfoTypeListVC
			// shows its error panel in both cases.
			result = daoImpl.getInfoListByType(map);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public PublicInfo getInfo(Map<String, Object> map) {
		PublicInfo result = null;
		try {
			result = daoImpl.getInfo(map);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public int getCount(Map<String, Object> map) {
		int result = 0;
		try {
			// Returns 0 for a real zero and also for a failure, which includes a missing or
			// non-numeric "count" value.
			result = daoImpl.getCount(map);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public List<PublicInfo> getListByTitle(Map<String, Object> map) {
		List<PublicInfo> result = null;
		try {
			result = daoImpl.getListByTitle(map);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public List<PublicInfoType> getDeptList(Map<String, Object> map) {
		List<PublicInfoType> result = null;
		try {
			// The business-level getDeptList maps to the DAO's getDept.
			result = daoImpl.getDept(map);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public List<PublicInfoType> getType(Map<String, Object> map) {
		List<PublicInfoType> result = null;
		try {
			result = daoImpl.getType(map);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
