/*
 * Fixed strings SalaryBLImpl uses to build the salary DAO, plus a request id and action name for
 * fetching the list.
 */
package module.salary;

public class Constants {
	
	public static final String BASE_PATH = "protect";
	public static final String MODULE_ID = "hbmy/salary";	
	public static final String MODULE_NORMAL = "mobileapi";

    //获取薪酬信息列表
	public static final int REQUEST_GET_SALARY_LIST_ID = 1;
	public static final String ACTION_GET_SALARY_LIST = "getList";//当前操作标识
	
}
