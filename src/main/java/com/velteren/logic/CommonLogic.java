/*
 * Computes bet counts: combination gives C(m,n), and combineTotalCount goes through every choice
 * of secValue positions out of thirdValue, summing the product of those positions' counts times
 * danTotalCount; for counts {2,3,1}, two positions and a multiplier of 1, that is 6+2+3=11.
 */
package com.velteren.logic;

public class CommonLogic {
    
    /**
     * Function: 公式为m!/(n!(m-n)!).<br>
     * 从m个数中取出n个进行组合.<br>
     * @param m
     * @param n
     * @return
     */
    public static int combination(int m, int n) {
        if (m < 0 || n < 0 || m < n) {
            return 0;
        }
        int min = 0;
        int num = m;
        if (n >= m - n) {
            min = m - n;
        } else {
            min = n;
        }
        if (min == 0) {
            return 1;
        }
        // Each division is exact because a product of i consecutive integers is divisible by i!;
        // C(5,2) starts with num=5, then 5*4/2=10.
        for (int i = 2, j = m - 1; i <= min; i++, j--) {
            num = (num * j) / i;
        }
        return num;
    }
    /**
     * 从thirdValue个位置中取secValue个进行组合, 累加每个组合中各位置选号个数的乘积与danTotalCount之积.
     * @param allTouzhuStr 各位置的选号个数
     * @param danTotalCount 每个组合乘上的倍数
     * @param thirdValue 位置总数
     * @param secValue 每次选出的位置数
     * @return 总数
     */
	public static int combineTotalCount(String[] allTouzhuStr,
			int danTotalCount, int thirdValue, int secValue) {
		int total = 0;
		int count = 1;
		int newMessType = secValue;
		if(newMessType > thirdValue){
			newMessType = thirdValue;
		}
		
		/**
		 * 从thirdValue中选出secValue个出来，求出总数
		 */

		int a[] = new int[newMessType + 1];
		
		// a[0]=-1 is a sentinel and a[1..k] start at 0..k-1; the loop ends when backtracking
		// increments a[0].
		for (int i = 0; i <= newMessType; i++) {
			a[i] = i-1;
		};
		
		int k = newMessType;

		boolean isvisible = true;
		while(true){
			if (a[0] == -1) {
				if(isvisible == true){
					for (int j = 1; j <= newMessType; j++) {
						String str = allTouzhuStr[a[j]];
						int num = Integer.valueOf(str).intValue();
						count = count * num;
					}
					
					isvisible = false;
					total = total + (count * danTotalCount);
					//不可见状态下必须重置count
				    count = 1;
				    
				}
				
				a[k]++;
				if (a[k] == thirdValue) {
					a[k] = 0;
					k--;
				} else if (k < newMessType) {
	
					k++;
					// The copied index is valid only after the next increment, so isvisible stays
					// false until the last slot advances.
					a[k] = a[k - 1];
	
				}else if(k == newMessType){
					isvisible = true;
				}
				
			} else {
				break;
			}
		}
		
		
		return total;
		
	}

}
