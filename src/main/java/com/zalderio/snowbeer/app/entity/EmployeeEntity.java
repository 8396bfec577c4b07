/*
 * Plain data holder for one employee: an optional Long id plus employee, employee_name,
 * position_desc and user_head strings, each with a getter and setter. It has an empty constructor
 * and one that sets all five fields.
 */
package com.zalderio.snowbeer.app.entity;

/**
 * An employee shown on the home page, looked up by login name (employee).
 */
public class EmployeeEntity {

    /**
     * Boxed Long, so it can be null when no id has been assigned.
     */
    private Long id;
    private String employee;
    private String employee_name;
    private String position_desc;
    private String user_head;

    public EmployeeEntity() {
    }

    /**
     * Assigns in parameter order. Four of the parameters are Strings, so swapped arguments still
     * compile and put values into the wrong fields.
     */
    public EmployeeEntity(Long id, String employee, String employee_name, String position_desc, String user_head) {
        this.id = id;
        this.employee = employee;
        this.employee_name = employee_name;
        this.position_desc = position_desc;
        this.user_head = user_head;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmployee() {
        return employee;
    }

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getPosition_desc() {
        return position_desc;
    }

    public void setPosition_desc(String position_desc) {
        this.position_desc = position_desc;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }
}
