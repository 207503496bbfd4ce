/*
 * Declares the business-level calls for public information: categories, paged lists by category,
 * one item's detail, a count, title search, departments and types. Each takes a request map of
 * values for the server, and none declares checked exceptions.
 */
package module.lyoayd.publicinformation.data;

import java.util.List;
import java.util.Map;

import module.lyoayd.publicinformation.entity.PublicInfo;
import module.lyoayd.publicinformation.entity.PublicInfoType;

public interface IPublicInfoBL {
	public List<PublicInfoType> getInfoType(Map<String, Object> map);
	
	public List<PublicInfo> getInfoListByType(Map<String, Object> map);
	
	public PublicInfo getInfo(Map<String, Object> map);
	
	public int getCount(Map<String, Object> map);
	
	public List<PublicInfo> getListByTitle(Map<String, Object> map);
	
	public List<PublicInfoType> getDeptList(Map<String, Object> map);
	
	public List<PublicInfoType> getType(Map<String, Object> map);
}
