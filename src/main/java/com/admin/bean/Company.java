/*
 * Plain bean for the company profile: an id plus three free-text sections. CompanyService reads
 * it, and IndexController.getCompanyEmployee returns it to the front end alongside the employee
 * list.
 */
package com.admin.bean;

public class Company{

    private Integer id;
    private String companyBrief; //公司简介
    private String designConcept; //设计理念
    private String teamBrief; //团队简介

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCompanyBrief() {
        return companyBrief;
    }

    public void setCompanyBrief(String companyBrief) {
        this.companyBrief = companyBrief;
    }

    public String getDesignConcept() {
        return designConcept;
    }

    public void setDesignConcept(String designConcept) {
        this.designConcept = designConcept;
    }

    public String getTeamBrief() {
        return teamBrief;
    }

    public void setTeamBrief(String teamBrief) {
        this.teamBrief = teamBrief;
    }

    /**
     * Prints every field, with the strings in quotes, for debug logging. A null string appears as
     * 'null' inside the quotes, because string concatenation turns null into that text.
     */
    @Override
    public String toString() {
        return "Company{" +
                "id=" + id +
                ", companyBrief='" + companyBrief + '\'' +
                ", designConcept='" + designConcept + '\'' +
                ", teamBrief='" + teamBrief + '\'' +
                '}';
    }
}
