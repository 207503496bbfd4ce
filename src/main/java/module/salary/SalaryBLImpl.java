/*
 * Wraps SalaryRemoteDaoImpl for the salary module: the constructor builds it from the module
 * constants and also stores it as the inherited remoteDao, and getSalaryList forwards the query
 * map, printing any exception and returning null instead.
 */
package module.salary;

import android.content.Context;
import android.os.Handler;

import common.core.BaseBLImpl;

import java.util.List;
import java.util.Map;

public class SalaryBLImpl extends BaseBLImpl implements ISalaryBL {
	
	private SalaryRemoteDaoImpl daoImpl;

	public SalaryBLImpl(Handler mHandler, Context context) {
		daoImpl = new SalaryRemoteDaoImpl(mHandler, context,
				Constants.MODULE_NORMAL, Constants.BASE_PATH, Constants.MODULE_ID);
		super.remoteDao = daoImpl;
	}

	@Override
	public List<Salary> getSalaryList(Map<String, Object> map) {
		List<Salary> salaryList = null;
		try {
			salaryList = daoImpl.getSalaryList(map);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return salaryList;
	}

}
