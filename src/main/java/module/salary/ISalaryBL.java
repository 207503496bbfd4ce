/*
 * Contract for fetching pay months; SalaryVC's request carries only userName.
 */
package module.salary;

import java.util.List;
import java.util.Map;

public interface ISalaryBL {
	public List<Salary> getSalaryList(Map<String, Object> map);
}
