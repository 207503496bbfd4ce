/*
 * Shared constants for the public-information module: path and module identifiers, action names
 * for each request kind, and the integer IDs of the requests.
 */
package module.lyoayd.publicinformation;

public class Constants {

    public static final String BASE_PATH = "protect";
    public static final String MODULE_ID = "lyoa_publicInformation";
    public static final String MODULE_NORMAL = "mobileapi";
    /**
     * Unlike the other identifiers, this value has both a leading and a trailing slash.
     */
    public static final String ATT_MODULE = "/SDU_PUBLISHINFO/";
        
    public static final String ACTION_GET_INFO_LIST = "getFileList";

    /**
     * Note that this value differs from ACTION_GET_INFO_TYPE: one is "getType", the other
     * "getTypeList".
     */
    public static final String ACTION_GET_INFO_GET_TYPE = "getType";
    
    public static final String ACTION_GET_INFO_TYPE = "getTypeList";
    
    public static final String ACTION_GET_INFO_DETAIL = "getFileDetail";
    
    public static final String ACTION_GET_INFO_COUNT = "getCount";
    
    //获取部门名称和部门id列表
    public static final String ACTION_GET_INFO_DEPT = "getDeptList";
    
    public static final String ACTION_GET_INFO_LIST_BY_TITLE = "getListByTitle";
    
    /**
     * The request IDs run from 0 to 4 and are all distinct; the type and department-list actions
     * have no matching ID here.
     */
    public static final int REQUEST_INFO_LIST_ID = 0;

    public static final int REQUEST_INFO_TYPE_ID = 1;
    
    public static final int REQUEST_INFO_DETAIL_ID = 2;
    
    public static final int REQUEST_INFO_COUNT_ID = 3;
    
    public static final int REQUEST_INFO_LIST_BY_TITLE = 4;
}
