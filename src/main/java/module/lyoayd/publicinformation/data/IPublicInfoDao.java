/*
 * Declares the remote data calls behind IPublicInfoBL, one per operation, each taking the request
 * map and allowed to throw any Exception. The department lookup here is named getDept rather than
 * getDeptList.
 */
package module.lyoayd.publicinformation.data;

import java.util.List;
import java.util.Map;

import module.lyoayd.publicinformation.entity.PublicInfo;
import module.lyoayd.publicinformation.entity.PublicInfoType;

public interface IPublicInfoDao {
	public List<PublicInfoType> getInfoType(Map<String, Object> map) throws Exception;
	
	public List<PublicInfo> getInfoListByType(Map<String, Object> map) throws Exception;
	
	public PublicInfo getInfo(Map<String, Object> map) throws Exception;
	
	public int getCount(Map<String, Object> map) throws Exception;
	
	public List<PublicInfo> getListByTitle(Map<String, Object> map) throws Exception;
	
	public List<PublicInfoType> getDept(Map<String, Object> map) throws Exception;
	
	public List<PublicInfoType> getType(Map<String, Object> map) throws Exception;
}
