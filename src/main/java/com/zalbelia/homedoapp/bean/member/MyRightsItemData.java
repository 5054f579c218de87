/*
 * Describes one entry in a member-rights list. An MYRIGHTSTYPE tag marks the kind of entry, and
 * the entry has slots for a MemberLevel, a list of ProjectDesign items and a list of
 * ProjectTimeCount items, with MemberHeader as a further nested type. The class does not tie a tag
 * value to the slot that should be filled. Whoever builds an entry sets the tag and fills the
 * matching slot, and whoever reads it switches on the tag before picking a slot. All values inside
 * the nested types are strings, including counts and dates.
 */
package com.zalbelia.homedoapp.bean.member;

import java.util.List;

public class MyRightsItemData {

	/**
	 * Three constants. Adding one leaves any existing switch without a case for it until that
	 * switch is updated.
	 */
	public static enum MYRIGHTSTYPE {
		MEMBERLEVEL, RESTTIME, LISTITEM
	}

	/**
	 * Null until set. A switch statement over a null enum value throws NullPointerException, so
	 * readers must set or check it first.
	 */
	private MYRIGHTSTYPE myrightstype;
	private MemberHeader memberHeader;
	/**
	 * Both lists stay null until set, so an entry whose tag points at one of them still needs a
	 * null check.
	 */
	private List<ProjectDesign> projectDesigns;
	private List<ProjectTimeCount> projectTimeCounts;
    private MemberLevel memberLevel;

    public MemberLevel getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(MemberLevel memberLevel) {
        this.memberLevel = memberLevel;
    }

    public MYRIGHTSTYPE getMyrightstype() {
		return myrightstype;
	}

	public void setMyrightstype(MYRIGHTSTYPE myrightstype) {
		this.myrightstype = myrightstype;
	}

	public List<ProjectDesign> getProjectDesigns() {
		return projectDesigns;
	}

	public void setProjectDesigns(List<ProjectDesign> projectDesigns) {
		this.projectDesigns = projectDesigns;
	}

	public List<ProjectTimeCount> getProjectTimeCounts() {
		return projectTimeCounts;
	}

	public void setProjectTimeCounts(List<ProjectTimeCount> projectTimeCounts) {
		this.projectTimeCounts = projectTimeCounts;
	}

	/**
	 * Groups membership details into one header object: the MEMBERTYPE mark plus dates, level and
	 * two counts.
	 */
	public static class MemberHeader {

		private MEMBERTYPE membertype;
		/**
		 * Two constants, spelled as written; code that matches them by name must use these exact
		 * spellings.
		 */
		public static enum MEMBERTYPE {
			VERTIFY, UNVERITY
		}
		private String startDate;
		private String endDate;
		private String memberLevel;
		/**
		 * bidCount and packageCount are strings, so arithmetic on them needs parsing first.
		 */
		private String bidCount;
		private String packageCount;

		public MEMBERTYPE getMembertype() {
			return membertype;
		}

		public void setMembertype(MEMBERTYPE membertype) {
			this.membertype = membertype;
		}

		public String getStartDate() {
			return startDate;
		}

		public void setStartDate(String startDate) {
			this.startDate = startDate;
		}

		public String getEndDate() {
			return endDate;
		}

		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}

		public String getMemberLevel() {
			return memberLevel;
		}

		public void setMemberLevel(String memberLevel) {
			this.memberLevel = memberLevel;
		}

		public String getBidCount() {
			return bidCount;
		}

		public void setBidCount(String bidCount) {
			this.bidCount = bidCount;
		}

		public String getPackageCount() {
			return packageCount;
		}

		public void setPackageCount(String packageCount) {
			this.packageCount = packageCount;
		}
	}
	
	/**
	 * One project line with name, date, remaining count and solution, all held as strings.
	 */
	public static class ProjectDesign {
		private String projectName;
		private String projectDate;
		private String restCount;
		private String solution;
		
		public String getProjectName() {
			return projectName;
		}
		public void setProjectName(String projectName) {
			this.projectName = projectName;
		}
		public String getProjectDate() {
			return projectDate;
		}
		public void setProjectDate(String projectDate) {
			this.projectDate = projectDate;
		}
		public String getRestCount() {
			return restCount;
		}
		public void setRestCount(String restCount) {
			this.restCount = restCount;
		}
		public String getSolution() {
			return solution;
		}
		public void setSolution(String solution) {
			this.solution = solution;
		}
		/**
		 * Wraps each value in single quotes and prints null as the text null, for example
		 * ProjectDesign{projectName='A', projectDate='null', restCount='3', solution='B'}.
		 */
		@Override
		public String toString() {
			return "ProjectDesign{" +
					"projectName='" + projectName + '\'' +
					", projectDate='" + projectDate + '\'' +
					", restCount='" + restCount + '\'' +
					", solution='" + solution + '\'' +
					'}';
		}
	}

    /**
     * Holds start date, end date and level as strings. It repeats three of MemberHeader's fields
     * but is a separate class with no link to it.
     */
    public static class MemberLevel {

        private String startDate;
        private String endDate;
        private String memberLevel;

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getMemberLevel() {
            return memberLevel;
        }

        public void setMemberLevel(String memberLevel) {
            this.memberLevel = memberLevel;
        }

        @Override
        public String toString() {
            return "MemberLevel{" +
                    "startDate='" + startDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", memberLevel='" + memberLevel + '\'' +
                    '}';
        }
    }

    /**
     * Pairs a project name with a remaining number, both held as strings.
     */
    public static class ProjectTimeCount {
        private String projectName;
        private String restNum;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getRestNum() {
            return restNum;
        }

        public void setRestNum(String restNum) {
            this.restNum = restNum;
        }

        /**
         * Uses the same quoted format as the other toString methods, for example
         * ProjectTimeCount{projectName='A', restNum='2'}.
         */
        @Override
        public String toString() {
            return "ProjectTimeCount{" +
                    "projectName='" + projectName + '\'' +
                    ", restNum='" + restNum + '\'' +
                    '}';
        }
    }

	
}
